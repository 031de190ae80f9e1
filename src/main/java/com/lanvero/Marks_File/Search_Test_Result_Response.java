package com.lanvero.Marks_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Search_Test_Result_Response {
}
