package com.lanvero.Holidays_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Holiday_Response {
}
