package io.swagger.client.model;

/**
 * A model of a v4 call that the app does not read or fill; it has no fields.
 */
public class ResponseV4PromoCodeStatus {
}
