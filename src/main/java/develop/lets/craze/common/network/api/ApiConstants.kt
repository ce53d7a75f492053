/*
 * Header names, the JSON media type and the timeout in seconds used by ApiClient.
 */
package develop.lets.craze.common.network.api

const val CONTENT_TYPE_HEADER = "Content-Type"

const val ACCEPT_HEADER = "Accept"

const val APPLICATION_JSON_VALUE = "application/json"

const val ACCEPT_TOKEN_HEADER = "token"

const val REQUEST_TIMEOUT = 60
