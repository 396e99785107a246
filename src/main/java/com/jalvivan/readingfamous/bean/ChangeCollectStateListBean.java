/*
 * Request body with no fields; Gson writes it as an empty object.
 */
package com.jalvivan.readingfamous.bean;

public class ChangeCollectStateListBean {
}
