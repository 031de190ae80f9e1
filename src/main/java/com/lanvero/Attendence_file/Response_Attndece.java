package com.lanvero.Attendence_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Response_Attndece {
}
