/*
 * Carries only the code and message inherited from ApiResponse.
 */
package com.app.bluemena.data.model.ApiParameters;

import com.app.bluemena.data.model.ApiResponseModels.ApiResponse;

public class ForgetPasswordApiResponse extends ApiResponse {
}
