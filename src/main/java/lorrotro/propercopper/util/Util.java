/*
 * Provides a block ray trace from a living entity's eyes. The hammer uses it to build placement
 * contexts.
 */
package lorrotro.propercopper.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Util
{
	// Casts a ray from the entity's eyes along its look direction, hitting block colliders only
	public static BlockHitResult rayTrace(LivingEntity entity, double length) {
		Vec3 startPos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());

		// The end point is the start plus the look vector times length; a look of (0,0,1) with
		// length 6 ends six blocks along +z.
		Vec3 endPos = startPos.m_82520_(entity.m_20154_().f_82479_ * length, entity.m_20154_().f_82480_ * length, entity.m_20154_().f_82481_ * length);

		ClipContext rayTraceContext = new ClipContext(startPos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity);

		// Fluids are ignored, and the result of m_45547_ on the entity's f_19853_ is returned.
		return entity.f_19853_.m_45547_(rayTraceContext);
	}
}
