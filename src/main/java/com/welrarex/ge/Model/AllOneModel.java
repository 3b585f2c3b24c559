/*
 * Holds one record from the "Staus" object: an integer id and four strings. The fragments fill it
 * through the constructor, and every field has a plain getter and setter.
 */
package com.welrarex.ge.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance travel in an Intent or Bundle extra.
 */
public class AllOneModel implements Serializable {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Catagory")
    @Expose
    private String catagory;
    @SerializedName("Spanish")
    @Expose
    private String spanish;
    @SerializedName("French")
    @Expose
    private String french;
    @SerializedName("Cat_fre")
    @Expose
    private String catFre;



    public AllOneModel(Integer id, String catagory, String spanish, String french, String catFre) {

        this.id=id;
        this.catagory=catagory;
        this.spanish=spanish;
        this.french=french;
        this.catFre=catFre;

    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getSpanish() {
        return spanish;
    }

    public void setSpanish(String spanish) {
        this.spanish = spanish;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public String getCatFre() {
        return catFre;
    }

    public void setCatFre(String catFre) {
        this.catFre = catFre;
    }

    @Override
    public String toString() {
        // Example output: AllOneModel{id=3, catagory='a', spanish='b', french='c', catFre='d'}.
        return "AllOneModel{" +
                "id=" + id +
                ", catagory='" + catagory + '\'' +
                ", spanish='" + spanish + '\'' +
                ", french='" + french + '\'' +
                ", catFre='" + catFre + '\'' +
                '}';
    }
}
