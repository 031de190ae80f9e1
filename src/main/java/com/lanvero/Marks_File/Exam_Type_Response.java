package com.lanvero.Marks_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Exam_Type_Response {
}
