package com.vc.videosdk.net.bean

/**
 * Reply of GET /service/download (the file's message), parsed by Gson. No caller reads a field.
 */
class FileMessageBean
