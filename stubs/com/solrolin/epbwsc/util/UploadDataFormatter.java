/*
 * Stand-in for the EPB framework's UploadDataFormatter (the maker's, not to be had):
 * the upload data the EPB web service stand-in reads back: the entity's table on the first line,
 * then a line a @Column, NAME=value with the value URL-encoded, or NAME alone for a null.
 * Dates are written as yyyy-MM-dd HH:mm:ss.
 */
package com.solrolin.epbwsc.util;

import com.solrolin.epbbns.util.EpbBeansUtility;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.Column;

public class UploadDataFormatter {

    public static String format(Object entityInstance) throws IllegalAccessException {
        StringBuilder uploadData = new StringBuilder(EpbBeansUtility.parseTableAnnotation(entityInstance.getClass()));
        for (Field field : entityInstance.getClass().getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(entityInstance);
            uploadData.append('\n').append(column.name());
            if (value != null) {
                String text = (value instanceof Date) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value) : value.toString();
                uploadData.append('=').append(URLEncoder.encode(text, StandardCharsets.UTF_8));
            }
        }
        return uploadData.toString();
    }
}
