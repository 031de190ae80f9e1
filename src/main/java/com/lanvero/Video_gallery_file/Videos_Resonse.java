package com.lanvero.Video_gallery_file;

/**
 * Reply body that the server API names; no screen reads its fields.
 */
public class Videos_Resonse {
}
