package com.lanvero.Pratice_Test_File.Submit_Assignmnet;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Image_Upload_Response {
}
