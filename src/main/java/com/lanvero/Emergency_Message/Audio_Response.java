package com.lanvero.Emergency_Message;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Audio_Response {
}
