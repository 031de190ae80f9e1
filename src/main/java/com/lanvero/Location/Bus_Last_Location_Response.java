package com.lanvero.Location;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Bus_Last_Location_Response {
}
