package com.lanvero.Emergency_contacts;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Emergency_contact_response {
}
