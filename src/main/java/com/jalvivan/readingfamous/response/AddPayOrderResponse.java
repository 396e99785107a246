package com.jalvivan.readingfamous.response;

/**
 * The order just created.
 */
public class AddPayOrderResponse extends QueryOrderResponse {
}
