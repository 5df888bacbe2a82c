/*
 * Stand-in for the EPB framework's EpbBeansUtility (the maker's, not to be had):
 * reflection over the caller's entity classes, @Table on the class and @Column(name) on the fields.
 */
package com.solrolin.epbbns.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.persistence.Column;
import javax.persistence.Table;

public class EpbBeansUtility {

    // the record's identity and audit fields, which a copy as new must not carry
    private static final List<String> IDENTITY_FIELDS = Arrays.asList("recKey", "timeStamp", "createUserId", "createDate", "lastupdateUserId", "lastupdate");

    public static String parseTableAnnotation(Class entityClass) {
        return ((Table) entityClass.getAnnotation(Table.class)).name();
    }

    /**
     * @param mandatory with false, a bean without the property gives null
     */
    public static Object parse(Object bean, String property, boolean mandatory) throws NoSuchFieldException, IllegalAccessException {
        try {
            return field(bean.getClass(), property).get(bean);
        } catch (NoSuchFieldException ex) {
            if (mandatory) {
                throw ex;
            }
            return null;
        }
    }

    public static String parseRecKey(Object bean) throws NoSuchFieldException, IllegalAccessException {
        return (String) convert(parse(bean, "recKey", true), String.class);
    }

    public static String parseTimeStamp(Object bean) throws NoSuchFieldException, IllegalAccessException {
        return (String) convert(parse(bean, "timeStamp", true), String.class);
    }

    public static void injectRecKey(Object bean, String recKey) throws ReflectiveOperationException {
        inject(bean, "recKey", recKey);
    }

    public static void injectTimeStamp(Object bean, String timeStamp) throws ReflectiveOperationException {
        inject(bean, "timeStamp", timeStamp);
    }

    public static void injectCreateUserId(Object bean, String createUserId) throws ReflectiveOperationException {
        inject(bean, "createUserId", createUserId);
    }

    public static void injectCreateDate(Object bean, Date createDate) throws ReflectiveOperationException {
        inject(bean, "createDate", createDate);
    }

    public static void injectLastupdateUserId(Object bean, String lastupdateUserId) throws ReflectiveOperationException {
        inject(bean, "lastupdateUserId", lastupdateUserId);
    }

    public static void injectLastupdate(Object bean, Date lastupdate) throws ReflectiveOperationException {
        inject(bean, "lastupdate", lastupdate);
    }

    public static void copyContent(Object from, Object to) throws IllegalAccessException {
        tryToCopyContent(from, to, false);
    }

    /**
     * Copies the fields both beans have; with skipIdentity, not the record's identity and audit fields.
     */
    public static void tryToCopyContent(Object from, Object to, boolean skipIdentity) throws IllegalAccessException {
        for (Field fromField : from.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(fromField.getModifiers()) || (skipIdentity && IDENTITY_FIELDS.contains(fromField.getName()))) {
                continue;
            }
            try {
                Field toField = field(to.getClass(), fromField.getName());
                fromField.setAccessible(true);
                if (toField.getType().equals(fromField.getType())) {
                    toField.set(to, fromField.get(from));
                }
            } catch (NoSuchFieldException ex) {
                // the target has no such field: nothing to copy
            }
        }
    }

    /**
     * A new entity with each column's value on the field of that @Column name.
     */
    public static Object buildEntityInstance(Class entityClass, ResultSetMetaData metaData, Vector values) throws Exception {
        Object entityInstance = entityClass.getDeclaredConstructor().newInstance();
        for (Field field : entityClass.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            for (int x = 1; column != null && x <= metaData.getColumnCount(); x++) {
                if (column.name().equalsIgnoreCase(metaData.getColumnName(x))) {
                    field.setAccessible(true);
                    field.set(entityInstance, convert(values.get(x - 1), field.getType()));
                }
            }
        }
        return entityInstance;
    }

    private static void inject(Object bean, String property, Object value) throws ReflectiveOperationException {
        Field field = field(bean.getClass(), property);
        field.set(bean, convert(value, field.getType()));
    }

    private static Field field(Class beanClass, String property) throws NoSuchFieldException {
        Field field = beanClass.getDeclaredField(property);
        field.setAccessible(true);
        return field;
    }

    private static Object convert(Object value, Class type) {
        if (value == null) {
            return null;
        } else if (value instanceof Date && type.equals(Date.class)) {
            // a java.sql.Timestamp becomes a plain date
            return new Date(((Date) value).getTime());
        } else if (type.isInstance(value)) {
            return value;
        } else if (type.equals(String.class)) {
            return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
        } else if (type.equals(Character.class)) {
            return value.toString().isEmpty() ? null : value.toString().charAt(0);
        } else if (Number.class.isAssignableFrom(type)) {
            try {
                return type.getConstructor(String.class).newInstance(value.toString());
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Can not convert " + value + " to " + type.getName(), ex);
            }
        }
        throw new IllegalArgumentException("Can not convert " + value + " to " + type.getName());
    }
}
