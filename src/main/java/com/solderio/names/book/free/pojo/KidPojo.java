/*
 * Holds one baby-name row as public fields filled from database queries.
 */
package com.solderio.names.book.free.pojo;

public class KidPojo {
public int rank;
public int pk;
public int isFav;
    public String name;
    public String meaning;
    public String gender;
    public String pronoun;
    public String origin;
}
