package com.lanvero.Mail_Box_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Sent_Response {
}
