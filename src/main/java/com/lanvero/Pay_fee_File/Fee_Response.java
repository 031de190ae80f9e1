package com.lanvero.Pay_fee_File;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Fee_Response {
}
