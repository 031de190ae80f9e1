package com.lanvero.Pratice_Test_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Assignment_responseee {
}
