package io.swagger.client.model;

/**
 * A model of a DefaultApi endpoint that the app does not read or fill; it has no fields.
 */
public class ParamsDeviceCreate {
}
