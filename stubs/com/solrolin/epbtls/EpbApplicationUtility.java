/*
 * Stand-in for the EPB framework's EpbApplicationUtility (the maker's, not to be had): privileges
 * asked of the EPB web service stand-in, the client's local store of entities (in the real framework
 * a local database, here kept in memory by class and rec key), and the user's language on the UI.
 */
package com.solrolin.epbtls;

import com.epb.pst.entity.EpMsg;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import oracle.jdbc.rowset.OracleCachedRowSet;

public class EpbApplicationUtility {

    private static final Map<Class, Map<String, Object>> LOCAL_STORE = new HashMap<Class, Map<String, Object>>();

    /**
     * True when the server's privilege table grants the privilege ("NEW", "UPDATE", "DELETE").
     */
    public static boolean checkPrivilege(String userId, String locId, String appCode, String privilege) {
        OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(
                "SELECT PRIV_ID FROM EP_USER_PRIV WHERE USER_ID = " + EpbWebServiceConsumer.quote(userId)
                + " AND LOC_ID = " + EpbWebServiceConsumer.quote(locId)
                + " AND APP_CODE = " + EpbWebServiceConsumer.quote(appCode)
                + " AND PRIV_ID = " + EpbWebServiceConsumer.quote(privilege), 1, 0);
        return oracleCachedRowSet != null && oracleCachedRowSet.size() > 0;
    }

    public static synchronized Object findEntityBeanWithRecKey(Class entityClass, Object recKey) {
        return localStore(entityClass).get(recKey.toString());
    }

    public static synchronized boolean persistEntityBeanWithRecKey(List entityInstances) throws ReflectiveOperationException {
        for (Object entityInstance : entityInstances) {
            localStore(entityInstance.getClass()).put(EpbBeansUtility.parseRecKey(entityInstance), entityInstance);
        }
        return true;
    }

    public static boolean mergeEntityBeanWithRecKey(List entityInstances) throws ReflectiveOperationException {
        return persistEntityBeanWithRecKey(entityInstances);
    }

    public static synchronized boolean removeEntityBeanWithRecKey(List entityInstances) throws ReflectiveOperationException {
        for (Object entityInstance : entityInstances) {
            localStore(entityInstance.getClass()).remove(EpbBeansUtility.parseRecKey(entityInstance));
        }
        return true;
    }

    /**
     * Each named child component whose message stands in the server's message table, for the session
     * charset and the container's app code, gets that text as its tooltip; the rest keep theirs.
     */
    public static void applyUiProperties(String userId, Container container) {
        translate(((Translatable) container).getAppCode(), container);
    }

    private static void translate(String appCode, Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JComponent && component.getName() != null) {
                JComponent jComponent = (JComponent) component;
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), appCode, null, component.getName(), jComponent.getToolTipText(), null);
                jComponent.setToolTipText(epMsg.getMsg());
            }
            if (component instanceof Container) {
                translate(appCode, (Container) component);
            }
        }
    }

    private static Map<String, Object> localStore(Class entityClass) {
        return LOCAL_STORE.computeIfAbsent(entityClass, key -> new HashMap<String, Object>());
    }
}
