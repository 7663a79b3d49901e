/*
 * Adds nothing to JsonRequest; the package-private constructor limits creation to this package.
 */
package com.garrolia.basekit.net.okhttp;

/**
 * Signed form POST: a JsonRequest that is never given a JSON body.
 */
public class PostRequest extends JsonRequest {

    PostRequest(String url) {
        super(url);
    }
}
