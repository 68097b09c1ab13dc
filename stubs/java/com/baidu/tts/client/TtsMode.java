// Stand-in for the Baidu speech synthesis SDK (com.baidu.tts): where synthesis runs.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
