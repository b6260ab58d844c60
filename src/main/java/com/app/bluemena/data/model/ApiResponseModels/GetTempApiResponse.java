package com.app.bluemena.data.model.ApiResponseModels;

/**
 * The current weather answer of APIInterface.getTempResponse; no screen reads a field of it.
 */
public class GetTempApiResponse {
}
