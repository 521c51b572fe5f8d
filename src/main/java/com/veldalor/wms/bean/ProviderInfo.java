/*
 * Pairs a provider identifier with a provider name as two strings; both start null and are set and
 * read without checks.
 */
package com.veldalor.wms.bean;

public class ProviderInfo {

	private String PROVIDER_ID;
	private String PROVIDER_NAME;


	public void setPROVIDER_ID(String PROVIDER_ID) {
		this.PROVIDER_ID = PROVIDER_ID;
	}

	public String getPROVIDER_ID() {
		return PROVIDER_ID;
	}

	public void setPROVIDER_NAME(String PROVIDER_NAME) {
		this.PROVIDER_NAME = PROVIDER_NAME;
	}

	public String getPROVIDER_NAME() {
		return PROVIDER_NAME;
	}



}
