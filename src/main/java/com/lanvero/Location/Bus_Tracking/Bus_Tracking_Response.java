package com.lanvero.Location.Bus_Tracking;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Bus_Tracking_Response {
}
