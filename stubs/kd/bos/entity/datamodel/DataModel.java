// Stand-in for the host form platform.
package kd.bos.entity.datamodel;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public class DataModel {
    private final AbstractFormPlugin plugin;
    private DynamicObject dataEntity;

    public DataModel(AbstractFormPlugin plugin, DynamicObject dataEntity) {
        this.plugin = plugin;
        this.dataEntity = dataEntity;
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    public Object getValue(String key) {
        return dataEntity.get(key);
    }

    public void setValue(String key, Object value) {
        dataEntity.set(key, getValue(key) instanceof OrmLocaleValue ? new OrmLocaleValue((String) value) : value);
        plugin.propertyChanged(new PropertyChangedArgs(changed(key), new ChangeData(value)));
    }

    public void deleteEntryRows(String key, int[] rows) {
        List<?> entry = (List<?>) getValue(key);
        int[] sorted = rows.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            entry.remove(sorted[i]);
        }
        changed(key);
    }

    private IDataEntityProperty changed(String key) {
        IDataEntityProperty property = dataEntity.getDataEntityType().getProperties().get(key);
        dataEntity.getDataEntityState().setBizChanged(property.getOrdinal(), true);
        return property;
    }
}
