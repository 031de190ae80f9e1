package com.lanvero.Birthday_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Birthdays_Response {
}
