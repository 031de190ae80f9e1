package com.lanvero.Homework_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Toda_Homework_Response {
}
