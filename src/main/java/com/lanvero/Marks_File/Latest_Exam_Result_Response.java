package com.lanvero.Marks_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Latest_Exam_Result_Response {
}
