package com.lanvero.Activities_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Top_Few_Activity_Response {
}
