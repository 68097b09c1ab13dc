package com.ixravo.app.bean

/**
 * Reply of the avatar generation request; its data stays raw JSON as in ApiResult.
 */
class AvatarGeneraApiBean : ApiResult()
