package com.torlanix.retrofit.apiservice;

/**
 * Endpoints of the shop's API that TorlaNixApiClient calls through this service.
 */
public interface WebApiService {
}
