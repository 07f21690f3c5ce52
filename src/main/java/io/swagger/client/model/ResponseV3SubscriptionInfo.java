package io.swagger.client.model;

/**
 * A model of a v3 call that the app does not read or fill; it has no fields.
 */
public class ResponseV3SubscriptionInfo {
}
