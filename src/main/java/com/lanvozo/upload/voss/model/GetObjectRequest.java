/*
 * Empty subclass of GenericRequest that adds no fields or methods.
 */
package com.lanvozo.upload.voss.model;

public class GetObjectRequest extends GenericRequest {

}
