/*
 * Returns the first soecs_cadrerestrack record whose cadrefilesnap equals the given id, or null
 * when there is none.
 */
package kd.hrmp.soecs.business.queryservice;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 干部简历快照跟踪信息查询服务
 */
public class CadreResTrackQueryService {

	/**
	 * 按干部简历快照id查询跟踪信息，没有时返回null
	 */
	public static DynamicObject getCadreResTrackByCadreFileSnapId(Long id) {
		return QueryServiceHelper.queryOne("soecs_cadrerestrack", new QFilter("cadrefilesnap", "=", id));
	}
}
