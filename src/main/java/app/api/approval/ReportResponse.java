package app.api.approval;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONObject;

/**
 * Reply to a report request: data is the report.
 */
public class ReportResponse extends ApiResponse {

	public ReportResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
	}

	public JSONObject getReportData() {
		return getData();
	}
}
