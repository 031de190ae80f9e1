package com.lanvero.Indescipline_records;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Indescipline_Resonse {
}
