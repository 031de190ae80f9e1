package com.lanvero.Notification;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Resonse_Devid_id {
}
