/*
 * Declares an empty class with no fields or methods.
 */
package com.solderio.names.book.free.pojo;

public class ConstantData {
}
