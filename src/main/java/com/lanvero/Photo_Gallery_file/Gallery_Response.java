package com.lanvero.Photo_Gallery_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Gallery_Response {
}
