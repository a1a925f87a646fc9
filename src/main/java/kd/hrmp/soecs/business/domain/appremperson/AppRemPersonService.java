package kd.hrmp.soecs.business.domain.appremperson;

import kd.bos.dataentity.entity.DynamicObject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 外部人员服务
 */
public interface AppRemPersonService {

    /**
     * Looks up the inner person with this name and telephone.
     *
     * @return whether one exists, and that person or null
     */
    Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String name, String telephone);
}
