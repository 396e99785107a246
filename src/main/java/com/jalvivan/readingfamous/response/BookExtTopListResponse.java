/*
 * Same shape as BookListResponse: a list of book entries.
 */
package com.jalvivan.readingfamous.response;

public class BookExtTopListResponse extends BookListResponse {
}
