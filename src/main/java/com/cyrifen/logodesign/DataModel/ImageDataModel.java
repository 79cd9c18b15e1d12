/*
 * Empty model class with no fields or methods.
 */
package com.cyrifen.logodesign.DataModel;

public class ImageDataModel {
}
