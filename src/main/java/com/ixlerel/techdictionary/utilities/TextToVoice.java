/*
 * Wraps one TextToSpeech engine: init must run before initQueue, which uses the engine init
 * creates.
 */
package com.ixlerel.techdictionary.utilities;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks text through Android's TextToSpeech engine.
 */
public class TextToVoice {
    private TextToSpeech textToSpeech;

    public void init(Context context) {
        // No init listener is passed, so nothing reports when the engine is ready.
        textToSpeech = new TextToSpeech(context, null);
    }

    /**
     * Adds the text to the end of the engine's queue, after anything still being spoken.
     */
    public void initQueue(String text) {
        // The text is also passed as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }
}
