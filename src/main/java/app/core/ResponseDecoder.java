/*
 * One method maps a response and a Json format to an object, or throws
 * ParseServerResponseException.
 */
package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.json.Json;

/** Decodes a server response body. */
public interface ResponseDecoder {
    Object decodeBody(ServerResponse response, Json format) throws ParseServerResponseException;
}
