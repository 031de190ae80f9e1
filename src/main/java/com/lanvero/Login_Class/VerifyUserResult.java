package com.lanvero.Login_Class;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class VerifyUserResult {
}
