package com.lanvero.Event_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Events_Resopnse {
}
