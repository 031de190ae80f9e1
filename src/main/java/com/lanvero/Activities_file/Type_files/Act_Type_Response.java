package com.lanvero.Activities_file.Type_files;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Act_Type_Response {
}
