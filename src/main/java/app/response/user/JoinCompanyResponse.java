package app.response.user;

import app.api.result.PlainResult;

/**
 * Reply to a request to join a company (POST apply); getCode() tells the refusals apart.
 */
public class JoinCompanyResponse extends PlainResult {

	public JoinCompanyResponse(Object data) {
		super(data);
	}
}
